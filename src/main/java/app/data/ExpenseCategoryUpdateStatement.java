package app.data;

public final class ExpenseCategoryUpdateStatement extends k2.v_2 {

    public ExpenseCategoryUpdateStatement(k2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Renames a category on every expense row, across all projects.
        return "UPDATE expenses SET category= ? WHERE category = ?";
    }
}
