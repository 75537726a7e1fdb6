/*
 * Uploads a text as one file over FTP with Apache Commons Net. It connects, logs in, switches to
 * passive binary mode, stores the file and logs out, and it disconnects on every path.
 */
package com.welnovex.TBB.UGetForms.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FtpUtil {
	/**
	 * 上傳文字檔(UTF-8)為 path + fileName；登入或上傳被拒時拋出IOException
	 */
	public static void FtpUtilUpLoad(String ip, int port, String path, String userName, String passWord,
			String fileName, String content) throws IOException {
		FTPClient ftp = new FTPClient();
		try {
			// connect can throw IOException; the finally block still runs.
			ftp.connect(ip, port);
			if (!ftp.login(userName, passWord)) {
				throw new IOException("FTP login refused: " + ftp.getReplyString());
			}
			// Passive mode and the binary type are set after login and before the transfer, so the
			// UTF-8 bytes go through unchanged.
			ftp.enterLocalPassiveMode();
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// The target is path and fileName joined as they are, so path must end with its own
			// separator.
			if (!ftp.storeFile(path + fileName, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)))) {
				throw new IOException("FTP upload refused: " + ftp.getReplyString());
			}
			ftp.logout();
		} finally {
			// Disconnects on success and after any exception alike.
			if (ftp.isConnected()) {
				ftp.disconnect();
			}
		}
	}
}
