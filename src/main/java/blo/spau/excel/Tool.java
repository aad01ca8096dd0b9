/*
 * Abstract base declaring package-private hooks for suffix, existence, directory and output-path
 * checks, an info-message builder, and conversions between map lists and title-paired grids.
 */
package blo.spau.excel;

import java.io.File;
import java.util.List;
import java.util.Map;

abstract class Tool {
    //参数校验方法,类似的还需create保证写入数据的稳定性
    //检查文件后缀名是否正确
    abstract void Check_suffix(File file ,String suffix );

    //检查文件是否存在
    abstract void Check_file(File file);

    //输出一些提示性的信息，如blo.getMaxRows 最大行数为
    abstract String PrintInfo(String method ,int srccode,int descode);

    //检查file路径是不是文件夹
    abstract void Check_IsDirectory(File file);

    //检查输出文件路径，仅仅到目录，而不是完整的路径
    abstract void Check_OutputPath(File file);

    //原始数据和标题，需要对其
    abstract Object[][] conformity(List<Map<String,Object>> data,Map<Integer,String> title) ;

    abstract  File conformity(String filePath);//调整输出路径

    //转换后的数据和标题，需要对其
    abstract List<Map<String,Object>> conformity(Object[][] data ,String[] title)throws IndexOutOfBoundsException,NullPointerException;

}
