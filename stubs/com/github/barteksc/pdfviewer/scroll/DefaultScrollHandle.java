/* Stand-in for the barteksc PDF viewer's scroll handle (see PDFView): the stand-in viewer does not scroll. */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * A plain object here; the library's handle is a view.
 */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
