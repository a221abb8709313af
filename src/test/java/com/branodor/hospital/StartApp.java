package com.branodor.hospital;

import android.app.Activity;

import com.branodor.hospital.function.login.login.LoginActivity;

import org.junit.Test;

/**
 * The app's start on its host: starts the server stand-in, lets Robolectric create App from the
 * manifest, opens the launcher (LoginActivity) and prints what it shows. With -Dlogin=<account> it
 * logs in (password Abc@12345 in the seed data) and prints the home screen. Not part of the tests;
 * README: mvn -q test -Dtest=StartApp [-Dlogin=zhangwei]
 */
public class StartApp extends JobTest {

    @Test
    public void start() {
        String account = System.getProperty("login");
        Activity shown = account == null ? launch(LoginActivity.class, null) : login(account);
        await(() -> true);
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        System.out.println(texts(shown.getWindow().getDecorView()));
    }
}
