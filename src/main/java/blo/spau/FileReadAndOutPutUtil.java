package blo.spau;

//文件读写工具的标识接口，所有读写文件工具类需要实现本接口
//目前已有实现类：excel文件的读取writer
//包：blo.spau.excel
//方法：1、读取excel   2、输出excel
public interface FileReadAndOutPutUtil {
}
