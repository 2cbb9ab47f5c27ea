/*
 * Holds the data for one list row: a text, an icon drawable id, a page label and a logo drawable
 * id, each set by the constructor and only read back through getters.
 */
package com.ralvalin.urdu.jokes;

public class AndroidFlavor {
    private String data;
    private String pageNumber;
    // Image ID of the icon.
    private int image;
    private int bookLogo;

 public AndroidFlavor(String strData, int img, String strpages, int logo) {
        data = strData;
        image = img;
        pageNumber = strpages;
     bookLogo = logo;
    }

 public String getData() {
     return data;
 }
 public String getPageNumber() {
     return pageNumber;
 }

 public int getImage() {
     return image;
 }

 public int getBookLogo() {
     return bookLogo;
 }
}
