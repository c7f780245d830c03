/*
 * A FileProvider whose shareable paths come from the file_paths XML resource.
 */
package com.fenvolix.zenlavio.util;

import com.fenvolix.zenlavio.R;

import androidx.core.content.FileProvider;

public final class NLFileProvider extends FileProvider  {
    public NLFileProvider() {
        super(R.xml.file_paths);
    }
}
