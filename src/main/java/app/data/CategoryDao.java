package app.data;

import java.util.ArrayList;

public interface CategoryDao {

    k2.t_2 observeCategories();

    Object insertAll(ArrayList categories, y9.d_2 continuation);

    Object insert(Category entity, y9.d_2<? super v9.e_2> continuation);

    Object update(Category category, y9.d_2<? super v9.e_2> continuation);

    Object delete(Category category, y9.d_2<? super v9.e_2> continuation);
}
