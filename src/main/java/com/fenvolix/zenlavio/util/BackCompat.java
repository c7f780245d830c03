/*
 * Moves older name data from shared preferences into the stored user record. migrate() runs the
 * single step, which reads two preference keys, writes the joined name to the user fetched from
 * userDao, saves it, and then deletes both keys.
 */
package com.fenvolix.zenlavio.util;

import a4.d_2;

import android.content.SharedPreferences;

import com.fenvolix.zenlavio.model.User;

import w5.i_2;

public final class BackCompat {
    private final SharedPreferences preferences;
    private final d_2 userDao;

    public BackCompat(SharedPreferences preferences, d_2 userDao) {
        i_2.e(preferences, "preferences");
        i_2.e(userDao, "userDao");

        this.preferences = preferences;
        this.userDao = userDao;
    }

    // Merges the separately stored first and last name into the user's single name field
    private void v119_v200() {
        // Both keys must be present; if either is missing, the step returns without touching the
        // user.
        if(!preferences.contains("FIRST_NAME")
                || !preferences.contains("LAST_NAME")) {
            return;
        }

        String firstName = preferences.getString("FIRST_NAME", null);
        String lastName = preferences.getString("LAST_NAME", null);

        User user = userDao.a();
        // For example, FIRST_NAME "Ann" and LAST_NAME "Lee" become "Ann Lee", joined by one space.
        user.setName(firstName + " " + lastName);
        userDao.c(user);

        // The keys are removed only after the user is saved, so a later migrate() call finds no
        // keys and skips the step.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("FIRST_NAME");
        editor.remove("LAST_NAME");
        editor.apply();
    }

    public void migrate() {
        v119_v200();
    }
}
