// Stand-in for the short-package item provider base, written from this app's adapters: a raw BaseItemProvider whose rows take any item.
package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

@SuppressWarnings("rawtypes")
public abstract class ItemViewProvider extends BaseItemProvider {
}
