package privacy;

import app.privacy.PrivacyFeatureView;

/**
 * 隐私声明服务（/aamprivacystatement/service/AamPrivacyStatementApi）
 * <p>
 * The service's members are all declared in PrivacyFeatureView, the fuller of the two names that
 * callers look this service up by; an implementation implements this type and is registered
 * under both, so that either lookup finds it.
 */
public interface AamPrivacyStatementApi extends PrivacyFeatureView {
}
