// Stand-in for the platform's FileResult: a download, from text or from a file.
package com.jeedsoft.quicksilver.base.type;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileResult {
    private final String name;
    private final String content;
    private final File file;

    public FileResult(String name, String content) {
        this.name = name;
        this.content = content;
        this.file = null;
    }

    public FileResult(String name, File file) {
        this.name = name;
        this.content = null;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() throws IOException {
        return file == null ? content.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file.toPath());
    }
}
