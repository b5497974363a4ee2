/*
 * Dagger component that fills the feedback history screen's injected fields from
 * FeedbackHistoryModule, taking other bindings from ActivityComponent. Its scope governs how long
 * any scoped bindings live.
 */
package evteren.mine.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.PerComponentScope;

import dagger.Component;
import evteren.mine.injection.module.FeedbackHistoryModule;
import evteren.mine.ui.feedback.history.FeedbackHistoryActivity;

/**
 * Feedback history component
 */
@PerComponentScope
@Component(dependencies = {ActivityComponent.class}, modules = {FeedbackHistoryModule.class})
public interface FeedbackHistoryComponent {
    void inject(FeedbackHistoryActivity activity);
}
