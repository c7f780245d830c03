/*
 * Saves one User through the userRepository held by a PhoneViewModel. j gets a fresh instance from
 * l, carrying the same view model and user plus the given completion, and calls n on it with
 * w_2.a. n passes its argument to com.bumptech.glide.c_2.x and then calls saveUser. Index 0 and
 * every other index run identical steps.
 */
package app.profile;

import com.fenvolix.zenlavio.model.User;

import lc.u_2;

import mb.w_2;

import qb.c_2;

import rb.a_2;

import sb.i;

import zb.p_2;

public final class SaveUserCoroutine extends i implements p_2 {
    /**
     * Only tested as 0 versus anything else; l turns any non-zero value into 1.
     */
    public final int index;
    public final PhoneViewModel repository;
    public final User user;

    public SaveUserCoroutine(PhoneViewModel repository, User user, c_2 completion, int index) {
        super(2, completion);
        this.index = index;
        this.repository = repository;
        this.user = user;
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        int index = this.index;
        u_2 scope = (u_2) coroutineScope;
        c_2 completion = (c_2) continuation;
        switch (index) {
            case 0: {
                SaveUserCoroutine coroutine = (SaveUserCoroutine) l(scope, completion);
                w_2 unit = w_2.a;
                coroutine.n(unit);
                return unit;
            }
            default: {
                SaveUserCoroutine coroutine = (SaveUserCoroutine) l(scope, completion);
                w_2 unit = w_2.a;
                coroutine.n(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a new instance rather than reusing this one, so each j call works on its own copy
     * that shares the same repository and user.
     */
    @Override
    public final c_2 l(Object value, c_2 completion) {
        switch (index) {
            case 0: {
                User user = this.user;
                return new SaveUserCoroutine(repository, user, completion, 0);
            }
            default: {
                User user = this.user;
                return new SaveUserCoroutine(repository, user, completion, 1);
            }
        }
    }

    @Override
    public final Object n(Object result) {
        int index = this.index;
        w_2 unit = w_2.a;
        User user = this.user;
        PhoneViewModel repository = this.repository;
        switch (index) {
            case 0: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.x(result);
                // saveUser is called directly in this method, and w_2.a is returned afterwards;
                // any value saveUser returns is ignored.
                repository.userRepository.saveUser(user);
                return unit;
            }
            default: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.x(result);
                repository.userRepository.saveUser(user);
                return unit;
            }
        }
    }
}
