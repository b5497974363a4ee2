/*
 * Binds the take-picture screen's eight mapped views to a view model and a click handler. The
 * constructor casts the views, creates four click relays and marks everything dirty. setVm and
 * setClick store their value, set their dirty bit and request a rebind. executeBindings copies and
 * clears mDirtyFlags under the lock, reads the view model's result Boolean, and uses it to switch
 * which views are visible and which background imageView4 gets. Listeners are attached only on a
 * full invalidate, and each click reads mClick at click time.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.allavio.edit.ui.activity.ocr.TakePicActivity;

import hprt.com.evteren.R;

public class EditActivityTakePictureBindingImpl extends EditActivityTakePictureBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings works with no included layouts and no views mapped only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * The base class does not expose frameLayout, so it is kept here because executeBindings binds
     * its visibility.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * The relays are built once in the constructor with ids 4, 2, 3 and 1, and each forwards to
     * _internalCallbackOnClick with its id. Replacing the click handler therefore never requires
     * new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener openAlbumCallback;
    @Nullable
    private final android.view.View.OnClickListener takePictureCallback;
    @Nullable
    private final android.view.View.OnClickListener rotateCallback;
    @Nullable
    private final android.view.View.OnClickListener cancelCallback;

    /**
     * mapBindings walks the root and fills an 8-slot array by the layout's binding indices, and
     * the private constructor casts each slot to its view type.
     */
    public EditActivityTakePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditActivityTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, vm.result, which
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.allavio.base.ui.widget.ImageClipView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Each bound view's tag is cleared once the view has been mapped.
        this.camera.setTag(null);
        this.editRotate90.setTag(null);
        this.imageClipView.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        // setRootTag stores this binding on the root view so the view can be tied back to it
        // later.
        setRootTag(root);
        // listeners
        openAlbumCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        takePictureCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        rotateCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        cancelCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        // This sets flag 0x8, so the first executeBindings pass both binds visibility and attaches
        // the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x8 alone forces both blocks in
                // executeBindings to run. Mask 0xb contains 0x8, and the listener block tests 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or field change until executeBindings resets
            // mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 19 (vm) and 2 (click) are accepted, and any other id returns false so the
        // caller knows the variable was not applied.
        boolean variableSet = true;
        // vm
        if (19 == variableId) {
            setVm((com.allavio.edit.ui.activity.ocr.TakePictureViewModel) variable);
        }
        // click
        else if (2 == variableId) {
            setClick((TakePicActivity.TakePictureClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.edit.ui.activity.ocr.TakePictureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xb, so a new view model makes the next pass re-read
            // result and rebind visibility and background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable TakePicActivity.TakePictureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is outside both masks 0xb and 0x8, so a new click handler rebinds no view.
            // The relays pick it up by reading mClick when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.result, registered through updateLiveDataRegistration(0, ...) in
        // executeBindings. Any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResult((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResult(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmResult, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other field ids
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared inside one lock. A setter that runs during binding
        // then sets fresh bits for the next pass instead of being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so the whole pass works on one view model and one click
        // handler.
        com.allavio.edit.ui.activity.ocr.TakePictureViewModel vm = mVm;
        TakePicActivity.TakePictureClick click = mClick;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmResult = null;
        boolean vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean1 = false;
        android.graphics.drawable.Drawable imageView4AndroidAppBackgroundOverrideColorVmResultGetValueImageView4AndroidAppBackgroundOverrideColor = null;
        boolean vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean = false;
        boolean vmResultGetValue = false;

        // 0xb equals 0x1|0x2|0x8, covering a result change, a view model swap or a full
        // invalidate. After setVm alone the flags are 0x2, and 0x2 & 0xb is 0x2, so this runs.
        // After setClick alone the flags are 0x4, and 0x4 & 0xb is 0, so it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                    // A null view model leaves vmResult null. Passing null to
                    // updateLiveDataRegistration then drops any earlier registration for field 0,
                    // so an old view model's result stops triggering rebinds.
                    if (vm != null) {
                        // read vm.result
                        vmResult = vm.getResult();
                    }
                    updateLiveDataRegistration(0, vmResult);


                    // read vm.result.getValue()
                    vmResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmResult != null ? vmResult.getValue() : null);
                    // read !vm.result.getValue()
                    vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean = !(vmResultGetValue);
                // safeUnbox maps a null holder or a null value to false. With no view model,
                // vmResultGetValue is false and its negation is true, which selects the open-album
                // drawable.
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !vm.result.getValue()
                    vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean);
                    // read !vm.result.getValue() ? @drawable/edit_selector_open_album_pressed : @drawable/edit_selector_take_picture_sure_pressed
                    imageView4AndroidAppBackgroundOverrideColorVmResultGetValueImageView4AndroidAppBackgroundOverrideColor = vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.edit_selector_open_album_pressed) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.edit_selector_take_picture_sure_pressed);
        }
        // The camera view and imageView5 follow the negated value. editRotate90, imageClipView and
        // frameLayout follow the value itself. For example, a result of true passes false to the
        // camera view and imageView5, passes true to the other three, and gives imageView4 the
        // take_picture_sure selector.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingViewKt.visible(this.camera, vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean1);
            BindingViewKt.isVisible2(this.editRotate90, vmResultGetValue);
            BindingViewKt.visible(this.imageClipView, vmResultGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView4, imageView4AndroidAppBackgroundOverrideColorVmResultGetValueImageView4AndroidAppBackgroundOverrideColor);
            BindingViewKt.isVisible2(this.imageView5, vmResultGetValueJavaLangBooleanFalseVmResultGetValueBoolean1);
            BindingViewKt.visible(this.frameLayout, vmResultGetValue);
        }
        // This runs only when bit 0x8 is set, so each full invalidate attaches the four fixed
        // relays.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editRotate90.setOnClickListener(rotateCallback);
            this.imageView4.setOnClickListener(openAlbumCallback);
            this.imageView5.setOnClickListener(takePictureCallback);
            this.imageView6.setOnClickListener(cancelCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each relay received in the constructor: 4 calls openPhotoAlbum, 2
        // takePicture, 3 rotate and 1 cancel. Each case reads mClick once into a local and does
        // nothing when it is null, so a click before setClick is dropped.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // click
                TakePicActivity.TakePictureClick click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    if (click != null) {
                        // read click.openPhotoAlbum()
                        click.openPhotoAlbum();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                TakePicActivity.TakePictureClick click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    if (click != null) {
                        // read click.takePicture()
                        click.takePicture();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                TakePicActivity.TakePictureClick click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    if (click != null) {
                        // read click.rotate()
                        click.rotate();
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                TakePicActivity.TakePictureClick click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    if (click != null) {
                        // read click.cancel()
                        click.cancel();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.result
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): !vm.result.getValue() ? @drawable/edit_selector_open_album_pressed : @drawable/edit_selector_take_picture_sure_pressed
        flag 5 (0x20L): !vm.result.getValue() ? @drawable/edit_selector_open_album_pressed : @drawable/edit_selector_take_picture_sure_pressed
    flag mapping end*/
}
