/*
 * Holds two public, mutable static strings: the database file name and a first-visit prompt asking
 * for the password twice.
 */
package com.galtetix.Secret.config;

public class Paths {
	public static String dbPath = "secrets.db";

    public static String confirmHint = "首次进入需要输入2次密码确认";
}
