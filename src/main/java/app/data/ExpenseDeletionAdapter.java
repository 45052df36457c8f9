package app.data;

public final class ExpenseDeletionAdapter extends k2.e_2 {
    public ExpenseDeletionAdapter(k2.p_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `Expenses` WHERE `id` = ?";
    }

    /**
     * Only the id is bound. Other fields of the Expense play no part.
     */
    @Override
    public final void d(o2.g_2 statement, Object o) {
        statement.l(((Expense) o).id, 1);
    }
}
