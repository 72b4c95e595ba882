/*
 * Turns a storage-framework document URI into a file path by taking the id part of its document id
 * and looking up the matching row in the external MediaStore images table.
 */
package com.syrerio.n3310launcherfree.Support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri){
        String filePath = "";
        // Expects a document id that contains a colon; the text after the first colon becomes the
        // row id, so "image:42" gives "42".
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = { MediaStore.Images.Media.DATA };

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{ id }, null);

        int columnIndex = cursor.getColumnIndex(column[0]);
        // Reads the DATA column of the first matching row, and returns an empty string when no row
        // has that id.
        filePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : "";

        cursor.close();
        return filePath;
    }
}
