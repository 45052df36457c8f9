/*
 * Storage contract for categories. observeCategories gives a LiveData list, and each write takes a
 * Kotlin Continuation and returns Object, the coroutine calling form that the implementation
 * completes through CoroutinesRoom.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CategoryDao {

    LiveData<List<Category>> observeCategories();

    Object insertAll(ArrayList<Category> categories, Continuation<? super Unit> continuation);

    Object insert(Category entity, Continuation<? super Unit> continuation);

    Object update(Category category, Continuation<? super Unit> continuation);

    Object delete(Category category, Continuation<? super Unit> continuation);
}
