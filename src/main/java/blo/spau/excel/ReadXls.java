/*
 * Adds .xls readers that return rows as a list of maps or an Object[][] grid, from a File or path.
 */
package blo.spau.excel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

interface ReadXls extends Read {
    //读取XLS
    List<Map<String, Object>> readXls(File file) throws IOException;

    List<Map<String, Object>> readXls(String filePath) throws IOException;

    Object[][] readLs(File filePath) throws IOException;

    Object[][] readLs(String filePath) throws IOException;

}
