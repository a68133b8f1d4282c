/*
 * Abstract storage contract for secret entries and the stored password, with a static accessor to
 * the most recently constructed implementation. Instance returns null until some subclass
 * constructor has run.
 */
package com.galtetix.Secret.db;

import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.bean.SecretBean;

import java.util.List;

public abstract class SecretsDatabase {
  private static SecretsDatabase ourInstance;

  public static SecretsDatabase Instance() {
    return ourInstance;
  }

  /**
   * Each subclass construction replaces the shared instance.
   */
  protected SecretsDatabase() {
    ourInstance = this;
  }

  public abstract void deleteSecret(int id);
  public abstract List<SecretBean> getSecretList();
  public abstract void insertSecret(SecretBean secret);
  public abstract void updateSecret(SecretBean secret);
  public abstract SecretBean getSecret(int id);


  public abstract void deleteCipher();
  public abstract Cipher getCipher();
  public abstract void insertCipher(Cipher cipher);
}
