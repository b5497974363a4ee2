// Stand-in for BaseRecyclerViewAdapterHelper v3 (com.chad.library.adapter.base.entity.MultiItemEntity): a row model
// that names its layout type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
