/*
 * Serializable pair of an integer id and password text, built by getCipher from a Cipher row and
 * read by insertCipher.
 */
package com.galtetix.Secret.bean;

import java.io.Serializable;

public class Cipher implements Serializable {

    private int password_id;
    /**
     * Defaults to empty rather than null, since insertCipher binds it as a string.
     */
    private String password = "";

    public Cipher(){}


    public Cipher(int password_id, String password) {
        this.password_id = password_id;
        this.password = password;
    }
    public int getPassword_id() {
        return password_id;
    }

    public void setPassword_id(int password_id) {
        this.password_id = password_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


}
