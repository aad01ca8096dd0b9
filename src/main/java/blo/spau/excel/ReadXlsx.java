/*
 * Mirrors the .xls readers for .xlsx files: rows come back as a list of maps or an Object[][]
 * grid.
 */
package blo.spau.excel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

interface ReadXlsx extends Read{
    //读取XLSX
    List<Map<String,Object>> readXlsx(File f) throws IOException;
    List<Map<String,Object>> readXlsx(String f) throws IOException;
    Object[][] readLsx(File f) throws IOException;
    Object[][] readLsx(String filePath) throws IOException;

}
