/*
 * Implements w2.m_2 over a work database and a task executor, both given at construction, and
 * keeps a TAG made by w2.i_2.e.
 */
package app.workprogress;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements w2.m_2 {
    public static final String TAG = w2.i_2.e("WorkProgressUpdater");
    public final i3.a_2 workTaskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase, i3.a_2 taskExecutor) {
        this.workDatabase = workDatabase;
        this.workTaskExecutor = taskExecutor;
    }

}
