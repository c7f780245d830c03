package com.fenvolix.zenlavio.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an item as something that should exist once per context. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextSingleton {}
