/*
 * Manual round trip: reads one workbook into a grid, takes titles from another workbook through a
 * second instance, and writes both to a new .xlsx file.
 */
package blo.spau.excel;

import java.io.File;
import java.io.IOException;

public class Test {
    public static void main(String[] args) throws IOException {
        ExcelUtil util=new ExcelUtil();
        ExcelUtil util1=new ExcelUtil();
        File file2=new File("C:\\users\\sampleuser\\desktop\\input.xlsx");
        File file=new File("C:\\users\\sampleuser\\desktop\\1.xlsx");
        Object[][] objects=util.readLsx(file);
        String[] title=util1.getTitle(file2);
        util.outPut(objects,title,"C:\\users\\sampleuser\\desktop\\input1.xlsx");

    }
}
