/*
 * Declares V3GuidePresenter, an interface with no members, so implementing it requires no methods.
 */
package com.h3c.magic.router.mvp.presenter.guide.v3;

public interface V3GuidePresenter {
}
