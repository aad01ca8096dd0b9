/*
 * Package-private marker narrowing the file-tool marker to output operations.
 */
package blo.spau.excel;

import blo.spau.FileReadAndOutPutUtil;

interface Output extends FileReadAndOutPutUtil {
}
