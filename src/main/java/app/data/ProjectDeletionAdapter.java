package app.data;

public final class ProjectDeletionAdapter extends k2.e_2 {
    public ProjectDeletionAdapter(k2.p_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `project` WHERE `id` = ?";
    }

    @Override
    public final void d(o2.g_2 statement, Object o) {
        // Only the id is bound. Other fields of the Project play no part.
        statement.l(((Project) o).id, 1);
    }
}
