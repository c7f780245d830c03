package com.fenvolix.zenlavio.util;

import com.fenvolix.zenlavio.R;

import f0.l_2;

public final class NLFileProvider extends l_2  {
    /**
     * Hands the R.xml.file_paths resource id to the superclass constructor.
     */
    public NLFileProvider() {
        super(R.xml.file_paths);
    }
}
