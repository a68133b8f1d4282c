/*
 * Static pass-through layer: each method forwards its argument to the same-named method on the
 * object returned by SecretsDatabase.Instance() and returns that result unchanged, so screens
 * reach secret and cipher storage without holding a database reference.
 */
package com.galtetix.Secret;

import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.bean.SecretBean;
import com.galtetix.Secret.db.SecretsDatabase;

import java.util.List;

public class SecretUtil {

	public SecretUtil() {
		super();
	}

	public static void insertSecret(SecretBean _secret) {
		SecretsDatabase.Instance().insertSecret(_secret);
	}

	public static void deleteSecret(int _id) {
		SecretsDatabase.Instance().deleteSecret(_id);
	}

	public static void updateSecret(SecretBean _secret) {
		SecretsDatabase.Instance().updateSecret(_secret);
	}

	public static List<SecretBean> getSecretList() {
		return SecretsDatabase.Instance().getSecretList();
	}

	public static SecretBean getSecret(int _id) {
		return SecretsDatabase.Instance().getSecret(_id);
	}

	public static void insertCipher(Cipher _cipher) {
		SecretsDatabase.Instance().insertCipher(_cipher);
	}

	/**
	 * Takes no argument, unlike deleteSecret, so what gets removed is decided entirely by the
	 * database method.
	 */
	public static void deleteCipher() {
		SecretsDatabase.Instance().deleteCipher();
	}

	public static Cipher getCipher() {
		return SecretsDatabase.Instance().getCipher();
	}
}
