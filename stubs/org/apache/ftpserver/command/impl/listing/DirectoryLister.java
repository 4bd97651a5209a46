/*
 * Replacement of this one class of Apache FtpServer 1.2.0 (ftpserver-core), which has no
 * setShowHidden: the same public surface plus that static setter, listing for LIST, NLST and MLSD.
 * It comes first on the classpath, ahead of the jar's own class.
 */
package org.apache.ftpserver.command.impl.listing;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpFile;

public class DirectoryLister {

	private static boolean showHidden = false;

	/** Whether names starting with '.' are listed. */
	public static void setShowHidden(boolean show) {
		showHidden = show;
	}

	public String listFiles(ListArgument argument, FileSystemView fileSystemView, FileFormater formater)
			throws IOException {
		FtpFile file;
		try {
			file = fileSystemView.getFile(argument.getFile());
		} catch (FtpException e) {
			throw new IOException(e);
		}
		List<? extends FtpFile> files = null;
		if (file != null && file.doesExist()) {
			files = file.isDirectory() ? file.listFiles() : Collections.singletonList(file);
		}
		if (files == null) {
			return "";
		}
		// Unlike Apache FtpServer, the LIST -a option is ignored; only setShowHidden admits
		// dot-names.
		FileFilter filter = showHidden ? null : new VisibleFileFilter();
		if (argument.getPattern() != null) {
			filter = new RegexFileFilter(argument.getPattern(), filter);
		}
		StringBuilder sb = new StringBuilder();
		for (FtpFile f : files) {
			if (filter == null || filter.accept(f)) {
				sb.append(formater.format(f));
			}
		}
		return sb.toString();
	}
}
