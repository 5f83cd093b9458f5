/*
 * Generic RecyclerView adapter that owns a list of items and an array of item layouts, inflating
 * the layout picked by the view type and handing each row to the subclass's BindViewHolder.
 * getItemViewType asks the subclass's getViewType for an index into the layout array, and
 * onCreateViewHolder inflates that entry. On each bind the row's position is stored as the item
 * view's tag, and the click and long-click handlers read it back to pass the position and item to
 * the registered listeners. Most mutators change the backing list and then call
 * notifyDataSetChanged, while add and addAll leave that to the caller.
 */
package com.peltelor.highup.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    private List<T> tList;
    /**
     * Layouts indexed by view type; getViewType must return an index that is valid for this array.
     */
    private int[] itemLayoutId;
    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * @param context
     * @param itemLayoutId 布局数组
     */
    public BaseAdapter(Context context, int... itemLayoutId) {
        this.context = context;
        this.tList = new ArrayList<T>();
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Called at the end of onBindViewHolder with the holder cast to H, the item at that position
     * and the position itself.
     */
    public abstract void BindViewHolder(H holder, T t, int position);

    /**
     * 根据位置获取需要显示布局的类型
     * @param position
     * @return
     */
    public abstract int getViewType(int position);

    /**
     * 创建对应布局的ViewHolder
     * @param parent
     * @param viewType 布局数组的下标
     * @return
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used directly as an index, e.g. view type 1 inflates itemLayoutId[1];
        // passing false leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(itemLayoutId[viewType],
                parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tList == null ? 0 : tList.size();
    }


    /**
     * 当布局存在多种类型的时候，需要重写getViewType
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // With no layouts given, the default view type 0 from RecyclerView.Adapter is used instead
        // of asking the subclass.
        if (this.itemLayoutId.length > 0) {
            return getViewType(position);
        }
        return super.getItemViewType(position);
    }

    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing; negative positions still
        // throw.
        return position >= tList.size() ? null : tList.get(position);
    }

    /**
     * 对每个ViewHolder进行赋值
     * 适配器一般都是这种模板
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        final T t = tList.get(position);
        // The tag keeps the bound position, so the listeners below read it back from the view;
        // rebinding a recycled view overwrites it with the new position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = Integer
                            .parseInt(v.getTag().toString());
                    Object object = tList.get(position);
                    listener.onItemClick(position, object);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int position = Integer
                            .parseInt(v.getTag().toString());
                    Object object = tList.get(position);
                    onItemLongClickListener.onItemLongClick(position, object);
                }
                // Returns true even without a listener, so the long press is consumed and no click
                // follows it.
                return true;
            }
        });
        BindViewHolder((H) viewHolder, t, position);
    }

    /**
     * 为list添加分页数据
     *
     * @param list
     */
    public void addAll(List<T> list) {
        // Appends without notifying, so call notifyDataSetChanged afterwards; a null list is
        // ignored.
        if (list != null) {
            tList.addAll(list);
        }
    }

    /**
     * 为list添加新的数据
     *
     * @param t
     */
    public void add(T t) {
        tList.add(t);
    }


    /**
     * 改变原有值
     * @param t
     * @param source
     */
    public void set(T t, T source) {
        // indexOf matches by equals; an item not in the list gives -1, which List.set rejects with
        // an IndexOutOfBoundsException.
        int index = tList.indexOf(t);
        set(index, source);
    }
    /**
     * 改变原有值
     * @param index
     * @param source
     */
    public void set(int index, T source) {
        tList.set(index, source);
        notifyDataSetChanged();
    }

    /**
     * 移除
     *
     * @param t
     */
    public void remove(T t) {
        tList.remove(t);
        notifyDataSetChanged();
    }

    /**
     * 移除所有
     *
     * @param list
     */
    public void removeAll(List<T> list) {
        if (list != null && list.size() > 0) {
            for (T t : list) {
                // Each entry removes only the first element equal to it.
                tList.remove(t);
            }
            // Notifies once after all removals, and not at all for a null or empty list.
            notifyDataSetChanged();
        }
    }

    /**
     * 移除
     *
     * @param index
     */
    public void remove(int index) {
        tList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 替换全部
     *
     * @param tList
     */
    public void replaceAll(List<T> tList) {
        this.tList.clear();
        this.tList.addAll(tList);
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<T> getData() {
        // Returns the backing list itself, so changes made through it are not notified.
        return tList;
    }

    /**
     * 是否包含
     *
     * @return
     */
    public boolean contains(T t) {
        return tList.contains(t);
    }


    /**
     * 清空
     */
    public void clear() {
        tList.clear();
        notifyDataSetChanged();
    }
    public interface OnItemClickListener<T> {
        public void onItemClick(int position, T t);
    }
    public interface OnItemLongClickListener<T> {
        public void onItemLongClick(int position, T t);
    }

}
