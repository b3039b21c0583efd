package listener;

/**
 * Told when the tips knowledge of a product has been updated (KnowledgeVolManager.notifyListeners).
 */
public interface ProductListener {
    void onProductUpdated(String productId);
}
