/*
 * Holds no fields or methods and only inherits ViewModel's lifecycle-scoped retention.
 */
package sylerio.isi.com.sylerio.model;

import androidx.lifecycle.ViewModel;

public class DetailViewModel extends ViewModel {
}
