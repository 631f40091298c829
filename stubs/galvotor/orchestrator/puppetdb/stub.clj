(ns galvotor.orchestrator.puppetdb.stub
  "Stand-in for PuppetDB and the node classifier, servers that are not rebuilt here: a
  PuppetDBClient that answers from the queries and node groups it is given."
  (:require [galvotor.orchestrator.puppetdb.client :refer [PuppetDBClient]]))

;; queries: a PQL query to the certnames it selects; groups: a node group's id to its certnames.
(defrecord StubPuppetDBClient [queries groups]
  PuppetDBClient
  (query-certnames [_ _token query]
    (get queries query []))
  (node-group-certnames [_ _token group-id]
    (get groups group-id [])))
