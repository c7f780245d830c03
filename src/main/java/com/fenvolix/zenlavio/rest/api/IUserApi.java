/*
 * Declares profile creation and two updateUser overloads that share one path and differ only in
 * body type.
 */
package com.fenvolix.zenlavio.rest.api;

import N4.j_2;

import Y6.a_2;
import Y6.o_2;
import Y6.p_2;
import Y6.s_2;

import com.fenvolix.zenlavio.dto.UpdateDeviceInfoRequest;
import com.fenvolix.zenlavio.model.User;

import java.util.HashMap;

public interface IUserApi {

    @o_2("profiles")
    j_2<User> createUser(
            @a_2 User user
    );

    @p_2("profiles/{id}")
    j_2<HashMap<String, String>> updateUser(
            @s_2("id") String id,
            @a_2 User user
    );

    /**
     * The overload is chosen at compile time by the argument's static type, so a bare null body
     * will not compile.
     */
    @p_2("profiles/{id}")
    j_2<HashMap<String, String>> updateUser(
            @s_2("id") String id,
            @a_2 UpdateDeviceInfoRequest updateDeviceInfoRequest
    );
}
