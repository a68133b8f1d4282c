/*
 * SecretBean is a serializable record of one stored secret: a numeric id plus four text fields,
 * read and written through plain getters and setters.
 */
package com.galtetix.Secret.bean;

import java.io.Serializable;

/**
 * The no-argument constructor leaves every text field as "" rather than null, so a fresh bean can
 * be read safely before anything is set.
 */
public class SecretBean implements Serializable {

    /**
     * Record id; the tests build new beans with 0 here and read the stored id back from the list.
     */
    private int secret_id;
    private String title = "";
    private String account = "";
    private String password = "";
    private String detail = "";

    public SecretBean(){}


    /**
     * Stores the arguments as given, so a null passed here replaces the "" default.
     */
    public SecretBean(int secret_id, String title, String account, String password, String detail) {
        this.secret_id = secret_id;
        this.title = title;
        this.account = account;
        this.password = password;
        this.detail = detail;
    }
    public int getSecret_id() {
        return secret_id;
    }

    public void setSecret_id(int secret_id) {
        this.secret_id = secret_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


}
