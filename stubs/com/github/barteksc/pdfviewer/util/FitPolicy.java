// Stand-in for the PDF renderer's fit policy (not served here).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
