/*
 * Nullable value holders; tests reassign links to redirect the app's requests.
 */
package com.synozo.dep.digitalengagementplatform.baseResource

data class Link(val href: String?)

data class Links(val youShouldKnowLink: Link?)

/** Holds the links of the app's backend. */
class LinksResourceProvider(var links: Links)
