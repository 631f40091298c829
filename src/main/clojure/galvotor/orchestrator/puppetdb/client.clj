(ns galvotor.orchestrator.puppetdb.client
  "The PuppetDB client that bolt plan actions resolve parameters through. The caller hands an
  implementation in as config :puppetdb-client.")

(defprotocol PuppetDBClient
  (query-certnames [this token query]
    "The certnames of the nodes that the PQL `query` selects, as the user of `token` sees them.")
  (node-group-certnames [this token group-id]
    "The certnames of the nodes in node group `group-id`, as the user of `token` sees them."))
