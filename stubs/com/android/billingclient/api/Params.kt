// Stand-ins for Google Play Billing's request parameters and their builders.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String): Builder = apply { this.productId = productId }
            fun setProductType(productType: String): Builder = apply { this.productType = productType }
            /**
             * Unset fields stay empty here; Play Billing's build() throws when the product id or
             * type is missing.
             */
            fun build(): Product = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }
        /**
         * Takes an empty or mixed-type list, which Play Billing rejects.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }
            /**
             * Only the details are required; Play Billing also requires an offer token for a
             * subscription.
             */
            fun build(): ProductDetailsParams =
                ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { this.list = list }
        /**
         * Play Billing's build() rejects an empty list; here it passes and launchBillingFlow
         * answers DEVELOPER_ERROR.
         */
        fun build(): BillingFlowParams = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
        fun build(): ConsumeParams = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
