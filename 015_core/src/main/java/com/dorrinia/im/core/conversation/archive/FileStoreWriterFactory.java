package com.dorrinia.im.core.conversation.archive;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Factory for this package's default file store writers. It provides a way to
 * create writers where a file is automatically chosen and size limit is set.
 */
public class FileStoreWriterFactory {

  private static final Logger LOG = Logger.getLogger(FileStoreWriterFactory.class.getName());

  private final FileFactory fileManager;
  private final Long limit;

  FileStoreWriterFactory(FileFactory archiveFiles, Long limit) {
    this.fileManager = archiveFiles;
    this.limit = limit;
  }

  /**
   * Provides a new writer whose underlying file is chosen automatically using the
   * current time as the time of creation.
   * 
   * @return the writer
   * 
   * @throws IOException
   */
  public FileStoreWriter create() throws IOException {
    return this.create(null);
  }

  /**
   * Provides a new writer. If no file is given, the file is chosen automatically.
   * 
   * @param fileChooser
   *          an optional file to write to
   * 
   * @return the writer
   * 
   * @throws IOException
   */
  public FileStoreWriter create(File fileChooser) throws IOException {
    if (fileChooser == null) {
      // Each call without a file asks the file manager again, using the current time as the
      // creation time.
      fileChooser = this.fileManager.next(new Date());
    }
    // The size check watches the same file the writer writes to and uses this factory's limit; the
    // limit is passed on as it is, including when it is null.
    FileStoreWriter result = new FileStoreWriter(fileChooser, new FileStoreWriter.SizeCheck(fileChooser, this.limit));
    return result;
  }
}
