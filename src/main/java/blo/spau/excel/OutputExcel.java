/*
 * Declares eight outPut overloads that write rows to an Excel file: rows come as an Object[][]
 * grid plus a title array or as a list of maps, a sheet name is optional, and the target is a path
 * string or File.
 */
package blo.spau.excel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

interface OutputExcel extends Output{
    //以excel模板的形式输出文件

    void outPut(String sheetName, Object[][] data, String[] title, String path) throws IOException;

    void outPut(String sheetName, Object[][] data, String[] title, File file) throws IOException;

    void outPut(String sheetName, List<Map<String, Object>> data, String path) throws IOException;

    void outPut(String sheetName, List<Map<String, Object>> data, File file) throws IOException;

    void outPut(List<Map<String, Object>> data, String path) throws IOException;

    void outPut(List<Map<String, Object>> data, File file) throws  IOException;

    void outPut(Object[][] data , String[] title , String path) throws IOException;

    void outPut(Object[][] data , String[] title , File file)throws IOException;
}
