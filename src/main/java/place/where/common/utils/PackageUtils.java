/*
 * Extracts archives on disk. unTar writes each regular file of a tar archive under a target
 * directory and returns the entry names, while unzipBz2 decompresses a bzip2 file into a named
 * target file and then deletes the source. Both read through Apache Commons Compress streams and
 * close them before returning or rethrowing.
 */
package place.where.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class PackageUtils {

    /**
     * Within this file only unzipBz2 reads it, sizing its buffer at four times this, 8192 bytes.
     */
    public static final int BUFFER_MAX = 2048;

    /**
     * Un-packages tar (inflates)
     * @param sourceTar
     * @param targetPath
     * @return list of extracted file names
     * @throws IOException
     */
    public static List<String> unTar(File sourceTar, File targetPath) throws IOException {
        List<String> files = new ArrayList<String>();
        FileInputStream fis = new FileInputStream(sourceTar);
        TarArchiveInputStream tarIs = new TarArchiveInputStream(fis);
        TarArchiveEntry tarEntry = tarIs.getNextTarEntry();
        String targetCanonicalPath = targetPath.getCanonicalPath();
        // The trailing separator keeps the prefix test from matching a sibling directory: for
        // target /data/out, an entry resolving to /data/outside/x does not start with /data/out/
        // and is rejected.
        if (!targetCanonicalPath.endsWith(File.separator)) {
            targetCanonicalPath = targetCanonicalPath + File.separator;
        }

        // tarIs.getNextTarEntry() == null indicates the end of the stream.
        while (tarEntry != null) {

            // Directory entries are skipped; directories get created on demand as parents of
            // files.
            if(tarEntry.isDirectory()){
                tarEntry = tarIs.getNextTarEntry();
                continue;
            }

            File destPath = new File(targetPath, tarEntry.getName());
            // Canonical paths resolve ".." segments, so an entry like ../x lands outside the
            // target and aborts the whole extraction; files already written stay in place.
            if (!destPath.getCanonicalPath().startsWith(targetCanonicalPath)) {
                tarIs.close();
                throw new IOException("Tar entry is outside of the target directory: " + tarEntry.getName());
            }
            File parentFile = destPath.getParentFile();


            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            final OutputStream outputStream = new FileOutputStream(destPath);
            try {
                // Copies only the current entry's bytes, since the tar stream reports end of
                // stream at each entry boundary.
                IOUtils.copy(tarIs, outputStream);
            } catch (IOException e) {
                tarIs.close();
                throw e;
            } finally {
                outputStream.close();
            }
            // Names are recorded as stored in the archive, not as resolved paths.
            files.add(tarEntry.getName());
            tarEntry = tarIs.getNextTarEntry();

        }

        // close the streams
        tarIs.close();

        return files;
    }

    public static File unzipBz2(String sourcePath, File targetPath, String targetFilename) throws IOException{

        File sourceFile = new File(sourcePath);

        final FileInputStream fis = new FileInputStream(sourceFile);
        final File dstFile = new File(targetPath, targetFilename);
        try {
            final BufferedInputStream in = new BufferedInputStream(fis);

            final FileOutputStream out = new FileOutputStream(dstFile);
            try {
                final BZip2CompressorInputStream zIn = new BZip2CompressorInputStream(in);

                final byte[] buffer = new byte[BUFFER_MAX*4];
                int n = 0;
                // read returns -1 only at the end of the decompressed data.
                while ( -1  != (n = zIn.read(buffer)) ) {
                    out.write(buffer, 0, n);
                }

                zIn.close();
            } finally {
                out.close();
            }
        } finally {
            fis.close();
        }
        // Reached only when every stream closed without an exception, so a failed decompression
        // keeps the source; the delete result is ignored.
        sourceFile.delete();

        return dstFile;
    }
}
