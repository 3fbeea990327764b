/* Stand-in for the barteksc PDF viewer's error listener (see PDFView). */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
