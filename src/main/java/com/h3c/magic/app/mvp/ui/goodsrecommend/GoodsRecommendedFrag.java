/*
 * Shows a list of recommended goods for one device function and opens a product's shop link in a
 * web view when its row is tapped. The fragment's onCreate injects the services and reads the UI
 * capability once. onCreateView then finds the views, wires the adapter and, only if a function
 * was set beforehand, starts loadRecommendedGoods. That method turns the function into a
 * capability code, asks the SDK for hot products using the user's token and system id, keeps
 * complete entries, converts them to rows and replaces the shared items list. Pending requests are
 * dropped in onDestroy through the shared CompositeDisposable.
 */
package com.h3c.magic.app.mvp.ui.goodsrecommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.HotProductsEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonsdk.core.DevFunctionEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.GoodsRecommendUiCapability;
import com.h3c.magic.commonservice.login.service.GoodsRecommendedUICapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GoodsRecommendedFrag extends Fragment {
    /**
     * Filled by the ARouter injection in onCreate, and supplies the capability whose per-function
     * codes getFunctionUrl reads.
     */
    @Autowired(name = "/login/servicegoodsRecommendService")
    GoodsRecommendedUICapService goodsRecommendedUICapService;
    /**
     * Supplies the token and user system id sent with each hot-products request.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Fetched from the app component on the first bind and then reused for every row.
     */
    ImageLoader imageLoader;
    RecyclerView recyclerView;
    TextView titleView;
    ImageView iconView;
    private int imageResId;
    /**
     * Set by withTitle and applied only in setupViews, so a title set after the view is created
     * does not show.
     */
    private String titleText;
    /**
     * Zero selects the default layout in onCreateView.
     */
    private int layoutResId;
    /**
     * Created on the first subscription and cleared in onDestroy, which disposes a pending request
     * so its result is not delivered to a destroyed fragment.
     */
    private CompositeDisposable disposables;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * The adapter shows this same list, so loads change it in place and then notify the adapter.
     */
    Items items = new Items();
    SelectItemViewBinder itemBinder = new SelectItemViewBinder();
    /**
     * Read once in onCreate, and getFunctionUrl dereferences it, so onCreate must run before any
     * load.
     */
    GoodsRecommendUiCapability uiCapability;
    /**
     * Chooses which capability code is requested. When it is null, no load starts, and it must be
     * set before onCreateView to take effect.
     */
    private DevFunctionEnum functionEnum;


    /**
     * Called from onCreateView after the views are found, because it dereferences iconView,
     * titleView and recyclerView.
     */
    private void setupViews() {
        adapter.register(SelectItemBean.class, itemBinder);
        itemBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes into items because the adapter shows that list, and the
                // cast holds because only SelectItemBean rows are ever added. Empty or null shop
                // links are ignored.
                String url=((SelectItemBean) items.get(position)).shoppingMailUrl;
                if(!TextUtils.isEmpty(url)){
                    WebViewUtil.openWebView(getContext(),url);
                }
            }
        });
        if (imageResId > 0) {
            iconView.setImageResource(imageResId);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Keeps products that have a picture, a name and a shop link, and replaces items with them in
     * their original order. For example, three products where one lacks shopUrl produce two rows.
     */
    private void loadRecommendedGoods() {
        // Resolved before subscribing, so a null functionEnum would throw here in the switch.
        // onCreateView only calls this method when it is non-null.
        final String url = getFunctionUrl(functionEnum);
        Observable.create(new ObservableOnSubscribe<List<HotProductsEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<HotProductsEntity>> emitter) throws Exception {
                // Bridges the SDK callback into the stream, so the stream ends when the callback
                // fires, not when this call returns.
                ServiceFactory.getUserService().getHotProducts(userInfoService.getUserInfo().getToken(),
                        userInfoService.getUserInfo().getUserSystemId(), url, new ISDKCallBack() {
                            @Override
                            public void onFailure(RetCodeEnum rce, String msg) {
                                // tryOnError drops a failure that arrives after disposal instead
                                // of passing it to RxJava's global error handler.
                                emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                            }

                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                // Any result other than a CommonListEntity, null included, is
                                // reported as a generic failure.
                                if (callResultEntity == null || !(callResultEntity instanceof CommonListEntity)) {
                                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
                                    return;
                                }
                                List<HotProductsEntity> list = ((CommonListEntity) callResultEntity).getList();
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }
        }).flatMap(new Function<List<HotProductsEntity>, ObservableSource<HotProductsEntity>>() {
            @Override
            public ObservableSource<HotProductsEntity> apply(List<HotProductsEntity> hotProductsEntities) throws Exception {
                // Splits the single list into one item per product so each can be filtered and
                // mapped on its own.
                return Observable.fromIterable(hotProductsEntities);
            }
        }).filter(new Predicate<HotProductsEntity>() {
            @Override
            public boolean test(HotProductsEntity hotProductsEntity) throws Exception {
                // Drops a product missing any of the three fields, since a row needs an image, a
                // title and a link.
                return !TextUtils.isEmpty(hotProductsEntity.picUrl) && !TextUtils.isEmpty(hotProductsEntity.productNameDesc)
                        && !TextUtils.isEmpty(hotProductsEntity.shopUrl);
            }
        }).map(new Function<HotProductsEntity, SelectItemBean>() {
            @Override
            public SelectItemBean apply(HotProductsEntity hotProductsEntity) throws Exception {
                SelectItemBean itemBean = new SelectItemBean();
                itemBean.iconUrl = hotProductsEntity.picUrl;
                itemBean.title = hotProductsEntity.productNameDesc;
                itemBean.shoppingMailUrl = hotProductsEntity.shopUrl;
                return itemBean;
            }
        }).toList().toObservable().compose(RxUtil.<List<SelectItemBean>>applySchedulers())
                .subscribe(new Observer<List<SelectItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        // Tracked so onDestroy can cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SelectItemBean> value) {
                        if (adapter != null) {
                            // Replaces the rows rather than appending, so a repeated load does not
                            // duplicate them.
                            items.clear();
                            items.addAll(value);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The heading shown above the goods.
     */
    public GoodsRecommendedFrag withTitle(String title) {
        // Returns this so it can be chained after construction. It only takes effect if called
        // before onCreateView.
        this.titleText = title;
        return this;
    }

    public void setFunctionEnum(DevFunctionEnum functionEnum) {
        // The field is not saved with the fragment, so a fragment recreated by the system starts
        // with null and needs this call again, as NotSupportActivity does.
        this.functionEnum = functionEnum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because it fills goodsRecommendedUICapService, which the next line
        // calls.
        ARouter.getInstance().inject(this);
        uiCapability = goodsRecommendedUICapService.getGoodsRecommendUiCapability();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the default goods layout when layoutResId is 0. The ids looked up below must exist
        // in whichever layout is used.
        View rootView = inflater.inflate(layoutResId == 0 ? R.layout.public_goods_recommended_frg : layoutResId, container, false);

        iconView = rootView.findViewById(R.id.iv_warn);
        titleView = rootView.findViewById(R.id.tv_warn_title);
        recyclerView = rootView.findViewById(R.id.rv_goods);

        ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler();
        setupViews();
        // Without a function there is nothing to request, so the list stays empty.
        if (functionEnum != null) {
            loadRecommendedGoods();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    /**
     * Picks the goods recommendation value configured for the given device function.
     */
    public String getFunctionUrl(DevFunctionEnum functionEnum) {
        // Starts empty, so a function with no case, such as NONE, returns an empty string, which
        // is still passed to the SDK. A case whose capability field is null returns null.
        String url = "";
        // Switching on a null enum throws, so callers must pass a non-null function.
        switch (functionEnum) {
            case WIFI:
                url = uiCapability.wifiRouterCodes;
                break;
            case OPTIMIZATION:
                url = uiCapability.optimizeRouterCodes;
                break;
            case GBOOST:
                url = uiCapability.gboostRouterCodes;
                break;
            case LED:
                url = uiCapability.ledTimingRouterCodes;
                break;
            case SMART_MESH:
                url = uiCapability.hyfiRouterCodes;
                break;
            case SMART_BAND:
                url = uiCapability.smartBandRouterCodes;
                break;
            case GBOOST_UU:
                url = uiCapability.gboostUURouterCodes;
                break;
            case GBOOST_CN:
                url = uiCapability.gboostChinaRouterCodes;
                break;
            case TIMING:
                url = uiCapability.timingRouterCodes;
                break;
        }
        return url;
    }

    /**
     * One row: the image URL, the title and the link opened when the row is tapped.
     */
    public static class SelectItemBean implements Serializable {
        public String iconUrl;
        public String title;
        public String shoppingMailUrl;

        public SelectItemBean(String iconUrl, String title, String shoppingMailUrl) {
            this.iconUrl = iconUrl;
            this.title = title;
            this.shoppingMailUrl = shoppingMailUrl;
        }

        public SelectItemBean() {
        }
    }

    /**
     * Receives the tapped row's view and its adapter position.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * An inner class rather than a nested one, so its binds can use and fill the fragment's shared
     * imageLoader.
     */
    public class SelectItemViewBinder extends ItemViewBinder<SelectItemBean, SelectItemViewBinder.ViewHolder> {
        private ClickListener clickListener;


        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull final View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is negative while a row is being removed or is not
                        // yet laid out, and such taps are ignored so items.get never sees -1.
                        if (clickListener != null && getAdapterPosition() >= 0) {
                            clickListener.onItemClick(itemView, getAdapterPosition());
                        }
                    }
                });
            }
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        protected SelectItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // The layout's root must be a SelectItemGoods, because onBindViewHolder casts itemView
            // to that type.
            return new SelectItemViewBinder.ViewHolder(inflater.inflate(R.layout.public_goods_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull SelectItemViewBinder.ViewHolder holder, @NonNull SelectItemBean item) {
            SelectItemGoods selectItem = (SelectItemGoods) holder.itemView;

            if (imageLoader == null) {
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext());
                imageLoader = appComponent.imageLoader();
            }
            selectItem.setTitle(item.title);
            if (!TextUtils.isEmpty(item.iconUrl)) {
                imageLoader.loadImage(holder.itemView.getContext(), CommonImageConfigImpl.newBuilder()
                        .setUrl(item.iconUrl)
                        .setCacheHeight(R.drawable.dev_router_on)
                        .setCacheWidth(R.drawable.dev_router_on)
                        .setImageView(selectItem.getIvLeftImage())
                        .build());
            } else {
                // Clears the left image so a recycled row does not keep a previous product's
                // picture.
                selectItem.setLeftImage(null);
            }
            ViewGroup.LayoutParams rightImageParams = selectItem.getIvRightImage().getLayoutParams();
            // The right arrow is resized to 14dp square on every bind, because a recycled holder
            // may otherwise carry whatever size it was given before.
            rightImageParams.width = (int) selectItem.dp2px(14);
            rightImageParams.height = (int) selectItem.dp2px(14);
            selectItem.getIvRightImage().setLayoutParams(rightImageParams);

            selectItem.setRightImage(ContextCompat.getDrawable(selectItem.getContext(), R.drawable.public_icon_right));
        }
    }
}
