/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer and decodes each
 * line with the given charset. The unread bytes are buffer[start, end). readLine consumes from
 * that window and refills it from input whenever it is empty. close nulls the buffer, so any later
 * call fails. Both readLine and close lock on the input stream, so calls from different threads do
 * not interleave. The constructor accepts exactly one charset for the chosen mode, and the mode
 * stays fixed for the reader's lifetime.
 */
package reader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 行文本读取器
 * 读取与关闭操作在输入流上同步
 */
public final class LineReader implements Closeable {
  public final FileInputStream input;
  public final Charset charset;
  /**
   * The constructor tests mode against 1, while readLine and close test it against 0. Any other
   * value takes their default branch.
   */
  public final int mode;
  /**
   * start and end bound the unread bytes and begin at 0, so the first readLine call refills the
   * buffer.
   */
  public int start;
  public int end;
  /**
   * A null buffer marks the reader as closed, and readLine then throws IOException.
   */
  public byte[] buffer; /* 8k */

  /**
   * Throws IllegalArgumentException when charset differs from the expected constant. In mode 1 it
   * compares with encoding.CharsetConstants.charset; otherwise it compares with
   * CharsetConstants.charset.
   */
  public LineReader(FileInputStream input, Charset charset, int bitMode) {
    this.mode = bitMode;
    switch (mode) {
      case 1: {
        if (!charset.equals(encoding.CharsetConstants.charset)) throw new IllegalArgumentException("Unsupported encoding");

        this.input = input;
        this.charset = charset;
        this.buffer = new byte[8192];
        break;
      }
      default: {
        if (!charset.equals(CharsetConstants.charset)) throw new IllegalArgumentException("Unsupported encoding");

        this.input = input;
        this.charset = charset;
        this.buffer = new byte[8192];
      }
    }
    /* 缓冲区初始为空 */
  }

  /**
   * Reads a line of text terminated by a line feed ('\n'). A carriage
   * return directly before the line feed is not part of the line.
   *
   * @return A String containing the contents of the line, not including
   * the line-termination characters
   * @exception EOFException
   *          If the end of input is reached
   * @exception IOException
   *          If this reader is closed or an I/O error occurs
   */
  public String readLine() throws IOException {
    switch (mode) {
      case 0: {
        final FileInputStream input = this.input;

        synchronized (input) {
          final byte[] buffer = this.buffer;

          if (buffer == null) {
            throw new IOException("LineReader is closed");
          }

          // Refills only when the window is empty. A read result of -1 means end of file and is
          // reported as EOFException instead of returning null.
          if (start >= end) { /* 等价 [start == end] */
            final int read = input.read(buffer, 0, buffer.length);
            if (read == -1) {
              throw new EOFException();
            }
            start = 0;
            end = read;
          }
          // Searches for '\n' only within the current window. Bytes after it stay in the buffer
          // for the next call.
          for (int i = start; i != end; ++i) {
            if (buffer[i] == '\n') {
              final String result;
              final int lineStart = start;
              int lineEnd = i; /* 行尾不是换行符 '\n' */
              // The non-empty check keeps cr from pointing before start. For example, with
              // "ab\r\ncd\n" and start 0, '\n' is at 3 and byte 2 is '\r', so "ab" is returned and
              // start becomes 4.
              if (i != lineStart) { /* 行不是空行 */
                final int cr = i - 1; /* 行尾换行符是 '\r' */
                if (buffer[cr] == '\r') {
                  lineEnd = cr;
                }
              }
              result = new String(buffer, lineStart, lineEnd - lineStart, charset.name());
              start = i + 1; /* 跳过换行符 '\n' */
              return result;
            }
          }

          // No '\n' remains in this chunk, so the partial line is copied into a LineBuffer sized
          // to it plus 80 spare bytes. Further chunks are then read until one contains '\n'.
          final LineBuffer out = new LineBuffer(this, (end - start) + 80, 0);

          do {
            out.write(buffer, start, end - start);

            // Marks the buffer empty before reading, so if the read throws or hits end of file,
            // the next call refills instead of rescanning bytes already moved into out. Those
            // bytes are dropped, so a last line with no '\n' ends in EOFException.
            end = -1;
            final int read = input.read(buffer, 0, buffer.length);
            if (read == -1) {
              throw new EOFException();
            }
            start = 0;
            end = read;

            // A chunk with no '\n' is written whole at the top of the next loop pass.
            for (int i = 0; i != end; ++i) {
              if (buffer[i] == '\n') {
                final int lineStart = start;
                final int lineEnd = i; /* 行尾不是换行符 '\n' */
                // Bytes before '\n' are appended only when there are some, and the '\n' itself is
                // never written.
                if (lineEnd != lineStart) { /* 行不是空行 */
                  out.write(buffer, lineStart, lineEnd - lineStart);
                }
                start = i + 1; /* 跳过换行符 '\n' */
                return out.toString();
              }
            }
          } while (true);
        }
      }
      // Follows the same steps as mode 0. The only difference is the last argument passed to
      // LineBuffer, 1 instead of 0.
      default: {
        final FileInputStream input = this.input;

        synchronized (input) {
          final byte[] buffer = this.buffer;

          if (buffer == null) {
            throw new IOException("LineReader is closed");
          }

          if (start >= end) { /* 等价 [start == end] */
            final int read = input.read(buffer, 0, buffer.length);
            if (read == -1) {
              throw new EOFException();
            }
            start = 0;
            end = read;
          }
          for (int i = start; i != end; ++i) {
            if (buffer[i] == '\n') {
              final String result;
              final int lineStart = start;
              int lineEnd = i; /* 行尾不是换行符 '\n' */
              if (i != lineStart) { /* 行不是空行 */
                final int cr = i - 1; /* 行尾换行符是 '\r' */
                if (buffer[cr] == '\r') {
                  lineEnd = cr;
                }
              }
              result = new String(buffer, lineStart, lineEnd - lineStart, charset.name());
              start = i + 1; /* 跳过换行符 '\n' */
              return result;
            }
          }

          final LineBuffer out = new LineBuffer(this, (end - start) + 80, 1);

          do {
            out.write(buffer, start, end - start);

            end = -1;
            final int read = input.read(buffer, 0, buffer.length);
            if (read == -1) {
              throw new EOFException();
            }
            start = 0;
            end = read;

            for (int i = 0; i != end; ++i) {
              if (buffer[i] == '\n') {
                final int lineStart = start;
                final int lineEnd = i; /* 行尾不是换行符 '\n' */
                if (lineEnd != lineStart) { /* 行不是空行 */
                  out.write(buffer, lineStart, lineEnd - lineStart);
                }
                start = i + 1; /* 跳过换行符 '\n' */
                return out.toString();
              }
            }
          } while (true);
        }
      }
    }
  }

  /**
   * 关闭管道
   * @throws IOException Ошибка IO
   */
  @Override
  public void close() throws IOException {
    // Nulling the buffer before closing input makes a second close do nothing and makes readLine
    // throw IOException. Both branches act the same.
    switch (this.mode) {
      case 0: {
        synchronized (input) {
          if (buffer != null) {
            buffer = null;
            input.close();
          }
        }
        break;
      }
      default: {
        synchronized (input) {
          if (buffer != null) {
            buffer = null;
            input.close();
          }
        }
        break;
      }
    }
  }
}
