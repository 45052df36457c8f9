/*
 * File filter that accepts only regular files. It rejects directories and paths that do not exist,
 * since isFile is false for both.
 */
package app.handlers;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;

import java.io.File;
import java.io.FileFilter;

public final class RegularFileFilter implements FileFilter {
    @Override
    public final boolean accept(File it) {
        int defaultValue = ProjectFiles.DEFAULT_VALUE;
        return it.isFile();
    }
}
