// Replacement for the library's file helpers.
package utilities.io;

import java.io.File;

public class FileUtils {
	public static boolean remove(String path) {
		return new File(path).delete();
	}
}
