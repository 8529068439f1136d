/*
 * Adapts MessageModule.provideWaitDialog to a Factory fed by the view provider.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideWaitDialogFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Creates a new dialog on every call; caching is left to the DoubleCheck wrapper in
   * DaggerMessageComponent. A null result throws NullPointerException instead of being returned.
   */
  @Override
  public WaitDialog get() {
    return Preconditions.checkNotNull(
        MessageModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; equivalent to the constructor.
   */
  public static MessageModule_ProvideWaitDialogFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideWaitDialogFactory(viewProvider);
  }
}
