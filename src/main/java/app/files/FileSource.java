/*
 * Final subclass of a_2 whose constructor hands its root, route file and task id unchanged to the
 * parent constructor.
 */
package app.files;

import d2.a_2;

import java.io.File;

public final class FileSource extends a_2
{
    public FileSource(File root, File routeFile, String taskId)
    {
        super(root, routeFile, taskId);
    }
}
