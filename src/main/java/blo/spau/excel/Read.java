/*
 * Adds title extraction from a file, a path or an already-read map list, plus row and column
 * limits, to the file-tool marker.
 */
package blo.spau.excel;

import blo.spau.FileReadAndOutPutUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

interface Read extends FileReadAndOutPutUtil {
    //获取excel的标题，注意：标题应仅仅为一行
    String[] getTitle() throws IOException;

    String[] getTitle(String filePath) throws IOException;

    String[] getTitle(File filePath) throws IOException;

    String[] getTitle(List<Map<String,Object>> data);//该方法可以从list中获取表头信息

    int getMaxRows();

    int getMaxCols();
}
